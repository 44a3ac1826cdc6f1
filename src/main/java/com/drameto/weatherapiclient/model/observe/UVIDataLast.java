package com.drameto.weatherapiclient.model.observe;

import BriveVo.e20;

import java.io.Serializable;

/**
 * Pairs one UVIItem with one UVISiteItem directly, instead of using maps.
 */
public class UVIDataLast implements Serializable{
    @e20("d")
    public UVIItem data;

    @e20("s")
    public UVISiteItem site;
}
