package com.components;

public class Nasa {
}
