/*
 * Compares and increments version strings. compareVersions walks two strings one character at a
 * time after dropping leading zeros and spaces, deciding first by remaining length and then by
 * digit value or character code. bumpVersion picks a split point from a fixed separator list and
 * passes the part after it to incrementLastDigit, which adds one to the final digit with decimal
 * carry.
 */
package animation;

public final class Versions extends ModelBase {
  private static PropertyWriter separators=new PropertyWriter(new String[]{" ",".","_","-","/"});
  // Compares two version strings segment by segment; a longer remaining string counts as the greater one.
  public static int compareVersions(String a,String b) {
  Integer one=1;
  String remainingA;
  String remainingB;
  String firstA;
  String firstB;
  Object numberA;
  Object numberB;
  // A null string ranks below a non-null one. Each pass strips leading zeros and spaces again, so
  // "007" and "7" compare equal, and the length test makes "1.10" greater than "1.9" before any
  // character is read.
  while(a!=null||b!=null) {
  if(a==null) {
  return(-1);
  };
  if(b==null) {
  return(1);
  };
  remainingA=stripLeadingZeros(a);
  remainingB=stripLeadingZeros(b);
  if(remainingA.length()<remainingB.length()) {
  return(-1);
  };
  if(remainingA.length()>remainingB.length()) {
  return(1);
  };
  if(remainingA.length()==0&&remainingB.length()==0) {
  return(0);
  };
  firstA=StringUtils.substring(remainingA,0,one);
  firstB=StringUtils.substring(remainingB,0,one);
  numberA=StringUtil2.parseInt(firstA);
  numberB=StringUtil2.parseInt(firstB);
  // When parseInt yields null for both characters they are ordered by character code; when it
  // yields null for only one, that side ranks higher.
  if (ValueConverter.areEqual(numberA,null) && ValueConverter.areEqual(numberB,null)) {
  Object codeA=StringUtils.charCodeAt(firstA,0);
  Object codeB=StringUtils.charCodeAt(firstB,0);
  if(ValueConverter.areEqual(codeA,codeB)) {
  a=StringUtils.substring(remainingA,1,null);
  b=StringUtils.substring(remainingB,1,null);
  continue;
  };
  if(ValueConverter.compare(codeA,codeB)<0) {
  return(-1);
  };
  return(1);
  }
  else if (ValueConverter.areEqual(numberA,null)) {
  return(1);
  }
  else if (ValueConverter.areEqual(numberB,null)) {
  return(-1);
  };
  if(ValueConverter.compare(numberA,numberB)<0) {
  return(-1);
  };
  if(ValueConverter.compare(numberA,numberB)>0) {
  return(1);
  };
  a=StringUtils.substring(remainingA,1,null);
  b=StringUtils.substring(remainingB,1,null);
  };
  return(0);
  };
  /**
   * Repeats until the value starts with neither "0" nor a space, so interleaved runs are removed:
   * " 0 05" becomes "5" and "0" becomes empty. Null comes back null.
   */
  private static String stripLeadingZeros(String value) {
  while(value!=null) {
  while (PageCache.startsWith(value,"0")) {
  value=StringUtils.substring(value,1,null);
  };
  while (PageCache.startsWith(value,(" "))) {
  value=StringUtils.substring(value,1,null);
  };
  if(PageCache.startsWith(value,"0")) {
  }
  else {
  break;
  }
  };
  return(value);
  };
  public static String bumpVersion(String version) {
  String prefix;
  String separator;
  String suffix;
  int i;
  int splitIndex=0;
  i=0;
  // Keeps the largest index returned across all separators; a split at index 0 counts as no
  // separator, and the whole string is then incremented.
  while(i<(separators.length))
  {
  String sep = (String)separators.get(i);
  ++i;
  int index = StringUtils.indexOf(version,sep,null);
  if (index > splitIndex) {
    splitIndex = index;
  }
  }
  if (splitIndex == 0) {
    String lastDigit = Versions.incrementLastDigit(version);
    if (lastDigit != null) {
      return lastDigit;
    }
  } else {
    // For "1.9" split at 1 the parts are "1", "." and "9", giving "1.10"; an empty suffix, or one
    // whose last character is not a digit, returns the input unchanged.
    prefix = StringUtils.substring(version,0,Integer.valueOf(splitIndex));
    int suffixStart = splitIndex + 1;
    separator = StringUtils.substring(version,splitIndex,Integer.valueOf(suffixStart));
    suffix = StringUtils.substring(version,suffixStart,null);
    if (suffix.length() != 0) {
      String lastDigit = Versions.incrementLastDigit(suffix);
      if (lastDigit != null) {
        return ("" + prefix + separator + lastDigit);
      }
    }
  }
  return version;
  };
  /**
   * Returns null when the last character is not a digit; an empty string yields "1", which lets a
   * carry past the first digit add a new leading "1".
   */
  public static String incrementLastDigit(String version) {
  String prefix;
  if(version.length()==0) {
  return("1");
  };
  // A single character has no prefix, so "9" carries into "" and becomes "10".
  if(version.length()==1) {
  prefix="";
  }
  else {
  prefix=StringUtils.substring(version,0,Integer.valueOf(version.length()-1));
  version=StringUtils.substring(version,version.length()-1,Integer.valueOf(version.length()));
  };
  if(ValueConverter.areEqual(version,"0")) {
  return(("" + prefix + "1"));
  };
  if(ValueConverter.areEqual(version,"1")) {
  return(("" + prefix + "2"));
  };
  if(ValueConverter.areEqual(version,"2")) {
  return(("" + prefix + "3"));
  };
  if(ValueConverter.areEqual(version,"3")) {
  return(("" + prefix + "4"));
  };
  if(ValueConverter.areEqual(version,"4")) {
  return(("" + prefix + "5"));
  };
  if(ValueConverter.areEqual(version,"5")) {
  return(("" + prefix + "6"));
  };
  if(ValueConverter.areEqual(version,"6")) {
  return(("" + prefix + "7"));
  };
  if(ValueConverter.areEqual(version,"7")) {
  return(("" + prefix + "8"));
  };
  if(ValueConverter.areEqual(version,"8")) {
  return(("" + prefix + "9"));
  };
  // "199" recurses on "19", then on "1", which gives "2", then "20", then "200"; a null from a
  // prefix such as "a" in "a9" propagates up.
  if(ValueConverter.areEqual(version,"9")) {
  // carry into the preceding digits
  String carried=incrementLastDigit(prefix);
  if(carried==null) {
  return(null);
  };
  return(carried.concat("0"));
  };
  return(null);
  };
}
