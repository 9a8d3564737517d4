/*
 * Declares Mongo queries over MyGovLink documents keyed by String ids. Spring Data REST exports
 * them under the healthcheck path.
 */
package org.zenrivik.healthcheck.repository;

import java.util.List;

import org.zenrivik.healthcheck.model.MyGovLink;
import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.data.rest.core.annotation.RepositoryRestResource;

@RepositoryRestResource(collectionResourceRel = "healthcheck", path = "healthcheck")
public interface LinkRepository extends MongoRepository<MyGovLink, String> {

	List<MyGovLink> findByMyGovPathAndStatus(@Param("path") String path, @Param("status") int status);
	
	/* For any given myGovt page, get all invalid (status code > 299) links, sorted by date checked.*/
	@Query(value = "{ 'status' : { $gt: 299 }, 'myGovPath' : ?0i }", sort = "{ 'checkedOn' : 1 }")
	List<MyGovLink> findByPathAndInvalid(@Param("path") String path);
	
}
