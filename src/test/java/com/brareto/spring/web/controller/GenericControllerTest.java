/*
 * Drives the generic endpoints through MockMvc against the real Spring servlet context and
 * compares exact response bodies as strings. Before each test, setUp posts two people, so each
 * test starts from Ann with ID 1 and Bob with ID 2. DirtiesContext throws the context away after
 * every method, and the tests rely on this to see those IDs again rather than rows left by earlier
 * tests. The send helper attaches a JSON body, and expectRows checks the whole wrapped list
 * returned by allPersons.
 */
package com.brareto.spring.web.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.annotation.DirtiesContext.ClassMode;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("file:src/main/webapp/WEB-INF/spring-servlet.xml")
@DirtiesContext(classMode = ClassMode.AFTER_EACH_TEST_METHOD)
public class GenericControllerTest {
    /**
     * Rows as the endpoints print them, with upper-case keys and no spaces; because bodies are
     * compared as strings, key order and spacing must match exactly.
     */
    private static final String ANN = "{\"ID\":1,\"NAME\":\"Ann\"}";
    private static final String BOB = "{\"ID\":2,\"NAME\":\"Bob\"}";

    @Autowired
    private WebApplicationContext context;

    private MockMvc mockMvc;

    @Before
    public void setUp() throws Exception {
        // Rebuilt in every test because the context it wraps is recreated after each method.
        mockMvc = MockMvcBuilders.webAppContextSetup(context).build();
        // Insert order fixes the IDs: Ann gets 1 and Bob gets 2.
        send(post("/generic/addPerson"), "{\"name\":\"Ann\"}");
        send(post("/generic/addPerson"), "{\"name\":\"Bob\"}");
    }

    private ResultActions send(MockHttpServletRequestBuilder request, String body) throws Exception {
        return mockMvc.perform(request.contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * The rows argument is the comma-joined inside of the data array; expectRows(BOB) expects data
     * [BOB] with success true and errorCode 0.
     */
    private void expectRows(String rows) throws Exception {
        mockMvc.perform(get("/generic/allPersons"))
                .andExpect(content().string("{\"data\":[" + rows + "],\"success\":true,\"errorCode\":0}"));
    }

    @Test
    public void listsAllRowsAndFailsOnAnUnknownQuery() throws Exception {
        expectRows(ANN + "," + BOB);
        // An unknown query name still yields a wrapped body, with null data, success false and
        // errorCode 501.
        mockMvc.perform(get("/generic/noSuchQuery"))
                .andExpect(content().string("{\"data\":null,\"success\":false,\"errorCode\":501}"));
    }

    @Test
    public void searchAnswersOnlyTheMatchingRows() throws Exception {
        // Search answers a bare array, not the data wrapper.
        send(post("/generic/searchPerson/search"), "{\"name\":\"Bob\"}")
                .andExpect(content().string("[" + BOB + "]"));
    }

    @Test
    public void createAddsTheRow() throws Exception {
        // The new row follows the two seeded ones, so it gets ID 3.
        send(post("/generic/addPerson"), "{\"name\":\"Cy\"}").andExpect(content().string("1"));
        expectRows(ANN + "," + BOB + ",{\"ID\":3,\"NAME\":\"Cy\"}");
    }

    @Test
    public void updateChangesOnlyTheRowWithThatId() throws Exception {
        // The path segment 1 picks Ann's row.
        send(put("/generic/updatePerson/1"), "{\"name\":\"Al\"}").andExpect(content().string("1"));
        expectRows("{\"ID\":1,\"NAME\":\"Al\"}," + BOB);
    }

    @Test
    public void deleteRemovesOnlyTheRowWithThatId() throws Exception {
        mockMvc.perform(delete("/generic/deletePerson/1")).andExpect(content().string("1"));
        expectRows(BOB);
    }

    @Test
    public void getAnswersTheRowAskedFor() throws Exception {
        // A single row comes back bare, without a wrapper.
        mockMvc.perform(get("/generic/getPerson/2")).andExpect(content().string(BOB));
    }
}
