package com.ui;

public class Asw {
}
