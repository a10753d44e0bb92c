package com.rendador;

public class TasKStepDou {
    private String data;

    public String getData() {
        return data;
    }
}
