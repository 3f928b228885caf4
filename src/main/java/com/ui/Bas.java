package com.ui;

public class Bas {
}
