package com.dormedex.quexopaapp.utils;

/**
 * Has no members yet, so it performs no connectivity check.
 */
public class NetworkConnectionChecker {
}
