package com.components;

public class VideoUploadActivity {
}
