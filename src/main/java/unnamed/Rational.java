/*
 * Immutable numerator/denominator pair, parsed from and printed as text such as "3/2".
 */
package unnamed;

public final class Rational
{
  public final int numerator;
  public final int denominator;
  
  public Rational(int numerator, int denominator)
  {
    this.numerator = numerator;
    this.denominator = denominator;
  }
  
  /**
   * Needs exactly one slash and two integers: "3/2" parses, while "3", "1/2/3" and "a/b" give
   * null.
   */
  public static Rational parse(String value)
  {
    String[] values = value.split("/");
    Rational result = null;
    try
    {
      if (values.length == 2) {
        result = new Rational(Integer.parseInt(values[0]), Integer.parseInt(values[1]));
      }
    }
    catch (NumberFormatException e) {}
    return result;
  }
  
  public final double toDouble()
  {
    // Double division: a zero denominator gives infinity, or NaN for 0/0, and does not throw.
    return (double) this.numerator / this.denominator;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Rational)) {
      return false;
    }
    Rational rational = (Rational)other;
    // Compares fields exactly, so 1/2 and 2/4 are not equal.
    return (rational.numerator == this.numerator) && (rational.denominator == this.denominator);
  }
  
  @Override
  public final int hashCode()
  {
    return 31 * (this.numerator + 651) + this.denominator;
  }
  
  @Override
  public final String toString()
  {
    // Produces the same form that parse accepts.
    return Integer.toString(this.numerator) + "/" + this.denominator;
  }
}
