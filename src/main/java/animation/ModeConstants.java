package animation;

//
// ModeConstants
// numbers of the modes and logical states of the program
//
public final class ModeConstants extends ModelBase
{
  static
  {
    // The values are assigned here and the fields are not final, so any code can reassign them.
    MODE_FIRST = 1;
    MODE_SECOND = 2;
    MODE_THIRD = 3;
    
    STATE_FIRST = 1;
    STATE_SECOND = 2;
  }
  
  //
  // MODE
  //
  public static int MODE_FIRST;
  public static int MODE_SECOND;
  public static int MODE_THIRD;
  
  //
  // states (for logical states of program)
  //
  public static int STATE_FIRST;
  public static int STATE_SECOND;

}
