/*
 * Mutable bean with a getter and a setter for each of id, name and checked. Checked defaults to
 * false until setChecked is called, so every new position starts unticked.
 */
package com.fenvonia.moduleregulation.bean;

/**
 * 单位的一个岗位；checked 为界面上是否勾选
 */
public class AdminPosition {

    private String id;
    private String name;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
