/*
 * Carries one detail record of four strings, each stored by its setter and returned unchanged by
 * its getter, with no checks or derived values.
 */
package com.dormelor.seven.science.learn.Model;

public class Category_Details {
    private String ID;
    private String CategoryID;
    private String Exc_Name;

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    /**
     * Like every field here, stays null until its setter is called.
     */
    private String FileName;

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public void setExc_Name(String exc_Name) {
        Exc_Name = exc_Name;
    }

    public String getFileName() {
        return FileName;
    }

    public String getExc_Name() {
        return Exc_Name;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public String getID() {
        return ID;
    }


}
