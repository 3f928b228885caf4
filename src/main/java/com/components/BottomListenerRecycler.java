package com.components;

public class BottomListenerRecycler {
}
