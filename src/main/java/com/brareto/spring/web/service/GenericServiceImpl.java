/*
 * Implements GenericService by passing each call unchanged to GenericDao, so DAO exceptions reach
 * the controller. The one added piece of logic is in the single-argument getAll, which catches any
 * exception and reports it through a ServiceResult.
 */
package com.brareto.spring.web.service;

import com.brareto.spring.web.dao.GenericDao;
import com.brareto.spring.web.util.ServiceResult;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("genericService")
public class GenericServiceImpl implements GenericService {
    @Autowired
    private GenericDao genericDao;

    public void setGenericDao(GenericDao genericDao) {
        this.genericDao = genericDao;
    }

    public Object add(String queryName, Map<String, String> model) {
        return genericDao.add(queryName, model);
    }

    public Object update(String queryName, String id, Map<String, String> model) {
        return genericDao.update(queryName, id, model);
    }

    public Object delete(String queryName, String id) {
        return genericDao.delete(queryName, id);
    }

    public Object get(String queryName, String id) {
        return genericDao.get(queryName, id);
    }

    public List<Map<String, Object>> getAll(String queryName, Map<String, String> model) {
        return genericDao.getAll(queryName, model);
    }

    /**
     * On success, data holds the rows and success is true. On any exception, the stack trace goes
     * to standard output, errorCode becomes 501 and success is not set here.
     */
    public ServiceResult getAll(String queryName) {
        ServiceResult res = new ServiceResult();
        try {
            res.setData(genericDao.getAll(queryName));
            res.setSuccess(true);
        } catch (Exception ex) {
            ex.printStackTrace(System.out);
            res.setErrorCode(501);
        }
        return res;
    }

}
