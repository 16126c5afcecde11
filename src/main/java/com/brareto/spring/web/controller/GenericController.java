/*
 * Exposes a generic CRUD interface over HTTP in which the {m} path segment names a stored SQL
 * statement rather than a table. Each handler passes that name, any id from the path and any JSON
 * body map straight to GenericService, and writes the returned object as the response body. Write
 * operations return the DAO's affected-row counts, and GET by id returns one row as a column map.
 * The two list handlers return either raw rows or a ServiceResult wrapper.
 */
package com.brareto.spring.web.controller;

import com.brareto.spring.web.service.GenericService;
import com.brareto.spring.web.util.ServiceResult;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class GenericController {
    /**
     * Filled by field injection; the setter below also allows wiring by hand, for example in
     * tests.
     */
    @Autowired
    private GenericService genericService;

    public void setGenericService(GenericService genericService) {
        this.genericService = genericService;
    }

    /**
     * The body is bound as a flat string map whose keys must match the named parameters in the SQL
     * that {m} selects.
     */
    @RequestMapping(value = "/generic/{m}", method = RequestMethod.POST)
    public
    @ResponseBody
    Object add(@PathVariable("m") String queryName, @RequestBody Map<String, String> model) {
        return genericService.add(queryName, model);
    }

    /**
     * The path id is added to the body map under key "id", replacing any "id" field the client
     * sent.
     */
    @RequestMapping(value = "/generic/{m}/{id}", method = RequestMethod.PUT)
    public
    @ResponseBody
    Object update(@PathVariable("m") String queryName, @PathVariable("id") String id, @RequestBody Map<String, String> model) {
        return genericService.update(queryName, id, model);
    }

    @RequestMapping(value = "/generic/{m}/{id}", method = RequestMethod.DELETE)
    public
    @ResponseBody
    Object delete(@PathVariable("m") String queryName, @PathVariable("id") String id) {

        System.out.println("Inside controller");
        return genericService.delete(queryName, id);
    }

    @RequestMapping(value = "/generic/{m}/{id}", method = RequestMethod.GET)
    public
    @ResponseBody
    Object get(@PathVariable("m") String queryName, @PathVariable("id") String id) {
        return genericService.get(queryName, id);
    }

    /**
     * This mapping is separate from GET by id only because it uses POST; a GET on
     * /generic/x/search matches get with id "search".
     */
    @RequestMapping(value = "/generic/{m}/search", method = RequestMethod.POST)
    public
    @ResponseBody
    List<Map<String, Object>> getAll(@PathVariable("m") String queryName, @RequestBody Map<String, String> model) {
        return genericService.getAll(queryName, model);
    }

    /**
     * Unlike the other handlers, a failure here comes back as a ServiceResult with an error code
     * instead of propagating.
     */
    @RequestMapping(value = "/generic/{m}", method = RequestMethod.GET)
    public
    @ResponseBody
    ServiceResult getAll(@PathVariable("m") String queryName) {
        return genericService.getAll(queryName);
    }
}
