/*
 * Holds one integer resource id constant; the class has no other members.
 */
package app.cast.framework;

public abstract class CastResourceIds {
  public static final int cast_libraries_material_featurehighlight_pulse_base_alpha = 2131427335;

}
