package com.cydabex.luping.mode3_find_work.entity;

/**
 * 群聊天室角色筛选项。id is the room type sent to the server (1 工人群, 2 班组长群); 99999999
 * stands for 不限.
 */
public class RoleEntity {

    private int id;
    private String name;

    public RoleEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
