/*
 * Declares an empty configuration class with no fields or methods.
 */
package com.evmedor.track.config;

public class TrackConfig {
}
