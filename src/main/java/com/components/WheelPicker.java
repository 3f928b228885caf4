package com.components;

public class WheelPicker {
}
