package com.cydabex.luping.mode6_find_worker.entity;

/**
 * One choice of the certification filter: its label and status (-1 any, 1 certified, 2 not
 * certified).
 */
public class WorkerAuthenticationEntity {
    private String name;
    private int status;

    public WorkerAuthenticationEntity(String name, int status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
