package app.home.module;

import java.util.ArrayList;

/**
 * The constructor overwrites the "" default, even with null.
 */
public class HomeTab {
    private String tabName = "";
    private ArrayList<FunctionItem> functionItems;

    public HomeTab(String name, ArrayList<FunctionItem> TabList) {
        this.tabName = name;
        // Stores the caller's list itself, so later changes to that list show here.
        this.functionItems = TabList;
    }

    public ArrayList<FunctionItem> getFunctionItems() {
        return functionItems;
    }

    public String getTabName() {
        return tabName;
    }


    public void setFunctionItems(ArrayList<FunctionItem> functionItems) {
        this.functionItems = functionItems;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }


}
