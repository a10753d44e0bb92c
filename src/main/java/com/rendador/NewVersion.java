package com.rendador;

public class NewVersion {
    private String data;

    public String getData() {
        return data;
    }
}
