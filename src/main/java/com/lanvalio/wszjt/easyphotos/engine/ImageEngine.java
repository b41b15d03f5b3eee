package com.lanvalio.wszjt.easyphotos.engine;

// SHELL: to be written.
public interface ImageEngine {
}
