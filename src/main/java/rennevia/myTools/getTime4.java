/*
 * Declares an empty class with no fields or methods.
 */
package rennevia.myTools;

public class getTime4 {
}
