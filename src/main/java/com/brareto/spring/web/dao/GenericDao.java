/*
 * Runs SQL statements looked up by name in the injected sqlQueries properties, binding request
 * values as named parameters through the SimpleJdbcTemplate built by AbstractSimpleDao. Writes
 * return affected-row counts, and reads return rows as column-name maps.
 */
package com.brareto.spring.web.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Repository;

@Repository("genericDao")
public class GenericDao extends AbstractSimpleDao implements InitializingBean {


    /**
     * Runs only after injection, so both the template and sqlQueries are already set when they are
     * logged.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        System.out.println("Generic Dao:" + this.jdbcTemplate);
        System.out.println("sqlQueries:" + this.sqlQueries);

    }

    public int add(String queryName, Map<String, String> model) {
        //Get the query
        String query = this.sqlQueries.getProperty(queryName);
        System.out.println("query:" + query);
        // Each key in the model binds to the matching :key placeholder; the returned int is the
        // number of affected rows.
        return this.jdbcTemplate.update(query, model);
    }

    public int update(String queryName, String id, Map<String, String> model) {
        String query = this.sqlQueries.getProperty(queryName);
        System.out.println("query:" + query);
        // Copies the body into an Object-valued map so that the id can be added; a body key "id"
        // is replaced by the path id.
        Map<String, Object> paramMap = new HashMap<String, Object>(model);
        paramMap.put("id", id);
        return this.jdbcTemplate.update(query, paramMap);
    }

    public int delete(String queryName, String id) {
        String query = this.sqlQueries.getProperty(queryName);
        System.out.println("query:" + query);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("id", id);
        return this.jdbcTemplate.update(query, paramMap);
    }

    public List<Map<String, Object>> getAll(String queryName, Map<String, String> model) {
        String query = this.sqlQueries.getProperty(queryName);
        System.out.println("query:" + query);
        return this.jdbcTemplate.queryForList(query, model);
    }

    public Object get(String queryName, String id) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("id", id);
        // queryForMap expects exactly one row, so zero or several rows raise an exception rather
        // than returning null.
        return this.jdbcTemplate.queryForMap(this.sqlQueries.getProperty(queryName), paramMap);
    }

    public List<Map<String, Object>> getAll(String queryName) {
        System.out.println("Inside generic dao::q:" + this.sqlQueries.getProperty(queryName));
        // No parameters are bound here, so the looked-up SQL must contain no placeholders.
        return this.jdbcTemplate.queryForList(this.sqlQueries.getProperty(queryName));
    }

}
