// A stand-in for a MongoDB server: mongo-java-server's in-memory server on localhost,
// port 27017 or the first argument. Its threads keep running until the process is stopped.

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoStandIn {

    public static void main(String[] args) {
        new MongoServer(new MemoryBackend()).bind("localhost", args.length > 0 ? Integer.parseInt(args[0]) : 27017);
    }
}
