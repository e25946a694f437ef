package com.calteto.gurumatkaapp;

/**
 * The Gali game screen, opened by GGameStage's tiles. It shows what it was opened for the way
 * GameFinal does.
 */
public class GGameFinal extends GameFinal {
}
