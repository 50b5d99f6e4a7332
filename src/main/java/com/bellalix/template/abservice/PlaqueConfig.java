package com.bellalix.template.abservice;

/** One ad-slot config from the server, found by its module type and function type. */
public class PlaqueConfig {
    private int moduleType;
    private int functionType;

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }
}
