/*
 * Declares an empty public Profile class holding no state or methods.
 */
package com.quasavex.profiles;

public class Profile {
}
