package com.landelor.camera.bean.request;

public class PreviousLifeRequest {
}
