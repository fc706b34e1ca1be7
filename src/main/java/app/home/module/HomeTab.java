/*
 * A named home tab that keeps a reference to its list of module items.
 */
package app.home.module;

import java.util.ArrayList;

import app.home.module.item.ModuleItem;

public class HomeTab {
    private String tabName = "";
    private ArrayList<ModuleItem> functionItems;

    /**
     * Stores the given list itself, not a copy, so later changes made through either reference are
     * seen by both.
     */
    public HomeTab(String name, ArrayList<ModuleItem> TabList) {
        this.tabName = name;
        this.functionItems = TabList;
    }

    public ArrayList<ModuleItem> getFunctionItems() {
        return functionItems;
    }

    public String getTabName() {
        return tabName;
    }


    public void setFunctionItems(ArrayList<ModuleItem> functionItems) {
        this.functionItems = functionItems;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }


}
