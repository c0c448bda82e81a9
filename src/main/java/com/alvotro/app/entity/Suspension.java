package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * The home page's floating entry ("suspension" in the home reply); only its presence is read.
 */
public class Suspension implements Serializable {
}
