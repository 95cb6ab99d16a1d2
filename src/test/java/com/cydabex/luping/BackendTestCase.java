package com.cydabex.luping;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import server.BackendServer;
import server.LiveRoutes;

/** Test base: one backend replacement a test class, which the app reaches through its setting; the app reset and a host for each test. */
public abstract class BackendTestCase {
    protected static BackendServer server;
    protected static int port;
    protected AppHost host;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = new BackendServer(0).start();
        port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/.*", "$1"));
        pointTheAppAt(server);
    }

    /** The settings LuShangApplication reads: the backend, Qiniu's services, the live-room service and the web pages, all on this server. */
    public static void pointTheAppAt(BackendServer server) {
        System.setProperty("luping.base_url", server.baseUrl());
        System.setProperty("luping.qiniu_up_host", server.qiniuUpHost());
        System.setProperty("luping.qiniu_public_url", server.filesUrl());
        System.setProperty("luping.qiniu_censor_url", server.censorUrl());
        System.setProperty("luping.live_room_url", LiveRoutes.url(server));
        System.setProperty("luping.web_url", server.webUrl());
    }

    /** Runs the steps while the backend answers path with a fault, then puts its own answer back. */
    protected static void whileFailing(String path, Runnable steps) {
        BackendServer.Route route = server.route(path);
        server.route(path, call -> {
            throw new BackendServer.Fault(1, "服务繁忙");
        });
        try {
            steps.run();
        } finally {
            server.route(path, route);
        }
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }
}
