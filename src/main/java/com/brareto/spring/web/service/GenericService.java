/*
 * Sits between the controller and the DAO. Each operation takes a query name that selects stored
 * SQL, and only the one-argument getAll wraps its rows in ServiceResult.
 */
package com.brareto.spring.web.service;

import com.brareto.spring.web.util.ServiceResult;

import java.util.List;
import java.util.Map;

public interface GenericService {

    public Object add(String queryName, Map<String, String> model);

    public Object update(String queryName, String id, Map<String, String> model);

    public Object delete(String queryName, String id);

    public Object get(String queryName, String id);

    public List<Map<String, Object>> getAll(String queryName, Map<String, String> model);

    public ServiceResult getAll(String queryName);

}
