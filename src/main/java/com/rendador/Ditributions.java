package com.rendador;

public class Ditributions {
    private String data;

    public String getData() {
        return data;
    }
}
