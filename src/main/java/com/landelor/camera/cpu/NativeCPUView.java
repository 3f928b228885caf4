package com.landelor.camera.cpu;

public class NativeCPUView {
}
