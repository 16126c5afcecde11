/*
 * Uses the same injection pattern as the positional base, but wraps the DataSource in a
 * NamedParameterJdbcTemplate so that subclass SQL can bind :name placeholders from maps.
 */
package com.brareto.spring.web.dao;

import java.util.Properties;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

public abstract class AbstractNamedDao {
    protected NamedParameterJdbcTemplate jdbcTemplate;

    @Autowired
    protected Properties sqlQueries;

    @Autowired
    public void setDataSource(DataSource dataSource) {
        this.jdbcTemplate = new NamedParameterJdbcTemplate(dataSource);
    }

}
