package com.rendador;

public class Delete_Bean {
}
