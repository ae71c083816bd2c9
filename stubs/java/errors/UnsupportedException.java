// Stand-in for R8's name of kotlin.NoWhenBranchMatchedException: hands on to the Kotlin class.
package errors;

public class UnsupportedException extends kotlin.NoWhenBranchMatchedException {
}
