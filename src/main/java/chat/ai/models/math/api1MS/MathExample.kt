/*
 * Builds a fixed catalogue of ten sample problems. Each one pairs a localized title and a large
 * and a small drawable resource with the same expression written two ways: as LaTeX and as a
 * compact ASCII math form. The companion's data function fills a fixed-size array slot by slot,
 * reusing five local variables, then drops any nulls. It needs the Context only to resolve the
 * title strings.
 */
package chat.ai.models.math.api1MS

import android.content.Context
import math.ai.chat.ai.math.assistant.solver.R

/**
 * latex and ascii are two spellings of one expression; resDrawable and smallResDrawable hold
 * resource IDs, not images.
 */
data class MathExample(val title: String,val resDrawable: Int,val smallResDrawable: Int,val latex: String,val ascii: String){
    companion object{
        /**
         * Builds a new list on every call, in slot order 0 through 9; titles are read at call
         * time, so they follow the Context's current locale.
         */
        fun data(context: Context): List<MathExample>{
            // The array size must match the slots written below: an unset slot stays null and is
            // silently dropped, and an index of 10 or more throws ArrayIndexOutOfBoundsException.
            val list = arrayOfNulls<MathExample>(10)

            // These vars are reassigned for each example, so every block must set all five before
            // its constructor call, or the previous example's value carries over.
            var title = context.resources.getString(R.string.quadratic_equation)
            var resDrawable : Int = R.drawable.example_1
            var smallResDrawable : Int = R.drawable.small_example_1
            var latex : String = "x ^ { 2 } - 4 x - 5 = 0"
            // The ASCII form swaps LaTeX braces for parentheses and drops spaces, e.g. x ^ { 2 }
            // becomes x^(2).
            var ascii : String = "x^(2)-4x-5=0"
            list[0] = MathExample(title,resDrawable,smallResDrawable,latex,ascii)

            title = context.resources.getString(R.string.simultaneous_equation)
            resDrawable  = R.drawable.example_2
            smallResDrawable  = R.drawable.small_example_2
            // This is a raw string, so each backslash is kept as written; the other LaTeX literals
            // are ordinary strings and double every backslash to get one.
            latex = """\left. \begin{cases} { 8 x + 2 y = 46 } \\ { 7 x + 3 y = 47 } \end{cases} \right."""
            ascii = "{[8x+2y=46],[7x+3y=47]:}"
            list[1] = MathExample(title,resDrawable,smallResDrawable,latex,ascii)

            title = context.resources.getString(R.string.absolute_value_equations)
            resDrawable  = R.drawable.example_3
            smallResDrawable  = R.drawable.small_example_3
            latex = "6|1-5 x|-9=57"
            ascii = "6|1-5x|-9=57"
            list[2] = MathExample(title,resDrawable,smallResDrawable,latex,ascii)

            title = context.resources.getString(R.string.radical_equations)
            resDrawable  = R.drawable.example_4
            smallResDrawable  = R.drawable.small_example_4
            latex = "10 \\sqrt{9 x}=6"
            ascii = "10sqrt(9x)=6"
            list[3] = MathExample(title,resDrawable,smallResDrawable,latex,ascii)

            title = context.resources.getString(R.string.cubic_equation)
            resDrawable  = R.drawable.example_5
            smallResDrawable  = R.drawable.small_example_5
            latex = "x ^ { 3 } - 9 x ^ { 2 } + 20 x = 0"
            ascii = "x^(3)-9x^(2)+20 x=0"
            list[4] = MathExample(title,resDrawable,smallResDrawable,latex,ascii)

            title = context.resources.getString(R.string.trigonometry)
            resDrawable  = R.drawable.example_6
            smallResDrawable  = R.drawable.small_example_6
            latex = "4 \\sin \\theta \\cos \\theta = 2 \\sin \\theta"
            ascii = "4sin theta cos theta=2sin theta"
            list[5] = MathExample(title,resDrawable,smallResDrawable,latex,ascii)

            title = context.resources.getString(R.string.differentiation)
            resDrawable  = R.drawable.example_7
            smallResDrawable  = R.drawable.small_example_7
            latex = "\\frac { d } { d x } \\frac { ( 3 x ^ { 2 } - 2 ) } { ( x - 5 ) }"
            ascii = "(d)/(dx)((3x^(2)-2))/((x-5))"
            list[6] = MathExample(title,resDrawable,smallResDrawable,latex,ascii)

            title = context.resources.getString(R.string.limits)
            resDrawable  = R.drawable.example_8
            smallResDrawable  = R.drawable.small_example_8
            latex = "\\lim _{x \\rightarrow-3} \\frac{x^{2}-9}{x^{2}+2 x-3}"
            ascii = "lim_(x rarr-3)(x^(2)-9)/(x^(2)+2x-3)"
            list[7] = MathExample(title,resDrawable,smallResDrawable,latex,ascii)

            title = context.resources.getString(R.string.integration)
            resDrawable  = R.drawable.example_9
            smallResDrawable  = R.drawable.small_example_9
            latex = "\\int _ { 0 } ^ { 1 } x e ^ { - x ^ { 2 } } d x"
            ascii = "int_(0)^(1)xe^(-x^(2))dx"
            list[8] = MathExample(title,resDrawable,smallResDrawable,latex,ascii)

            title = context.resources.getString(R.string.logarithmic_equations)
            resDrawable  = R.drawable.example_10
            smallResDrawable  = R.drawable.small_example_10
            latex = "-6 \\log _{3}(x-3)=-24"
            ascii = "-6log_(3)(x-3)=-24"
            list[9] = MathExample(title,resDrawable,smallResDrawable,latex,ascii)

            // Turns Array<MathExample?> into List<MathExample>; with all ten slots filled, the
            // result has ten items.
            return list.filterNotNull()
        }
    }
}
