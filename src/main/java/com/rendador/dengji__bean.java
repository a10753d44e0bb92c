package com.rendador;

public class dengji__bean {
    private String data;

    public String getData() {
        return data;
    }
}
