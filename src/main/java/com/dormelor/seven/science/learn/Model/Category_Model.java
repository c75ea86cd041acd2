/*
 * Holds an ID and a name as plain strings; both stay null until their setters run, and getters
 * return them unchanged.
 */
package com.dormelor.seven.science.learn.Model;

public class Category_Model {
    private String ID;
    private String Name;

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getName() {
        return Name;
    }

    public String getID() {
        return ID;
    }
}
