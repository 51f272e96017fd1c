/*
 * Lists the supported ad platforms, each constant holding its name string.
 */
package com.solvaza.top;

public enum  AdPlatforms {
    gdt("gdt"),
    bwt("bwt"),
    channel("channel"),
    zhike("zhike"),
    lingu("lingu");

    private String name;

    AdPlatforms(String name) {
        this.name = name;
    }
}
