/*
 * Base class for DAOs that run positional-parameter SQL. Spring injects the DataSource through the
 * setter, which builds the JdbcTemplate, and injects the shared Properties of SQL text keyed by
 * query name.
 */
package com.brareto.spring.web.dao;

import java.util.Properties;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

public abstract class AbstractDao {
    protected JdbcTemplate jdbcTemplate;

    @Autowired
    protected Properties sqlQueries;

    @Autowired
    public void setDataSource(DataSource dataSource) {
        System.out.println("initializing jdbc template:" + dataSource);
        this.jdbcTemplate = new JdbcTemplate(dataSource);
        System.out.println("initialized template: " + this.jdbcTemplate);
    }

}
