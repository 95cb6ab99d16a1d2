/*
 * Carries a project entry as a name, an id and a boolean flag, with an optional live type and
 * project area; instances are built by one of the constructors or filled through setters.
 */
package com.cydabex.luping.mode6_find_worker.entity;

public class ProjectCommon {
    private String name;
    private boolean flag;
    private int id;

    /**
     * liveType and projectArea are not set here and stay at 0.
     */
    public ProjectCommon(String name, boolean flag, int id) {
        this.name = name;
        this.flag = flag;
        this.id = id;
    }

    public ProjectCommon(String name, boolean flag, int id,int liveType,int projectArea) {
        this.name = name;
        this.flag = flag;
        this.id = id;
        this.liveType = liveType;
        this.projectArea = projectArea;
    }

    /**
     * Leaves every field at its default: a null name, a false flag and 0 for the numbers.
     */
    public ProjectCommon() {

    }

    private int projectArea;


    public int getProjectArea() {
        return projectArea;
    }

    public void setProjectArea(int projectArea) {
        this.projectArea = projectArea;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    private int liveType;



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
