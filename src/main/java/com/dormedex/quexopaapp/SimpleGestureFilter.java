package com.dormedex.quexopaapp;

/**
 * Swipe detection for ChooseCategoryActivity's list; the screen keeps a field of this type but
 * reads no gesture from it.
 */
public class SimpleGestureFilter {
}
