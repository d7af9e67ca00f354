/*
 * Immutable two-value holder with value equality: two pairs are equal when both components are
 * equal by BindingUtils.areEqual, and hashCode combines the component hashes.
 */
package app.util.result;

import java.io.Serializable;

import util.comparison.BindingUtils;

/**
 * A generic pair consisting of two components.
 */
public final class Pair implements Serializable
{
    public final Object first;
    public final Object second;

    public Pair( Object first, Object second )
    {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals( Object o )
    {
        if( this == o )
        {
            return true;
        }
        if( !( o instanceof Pair ) )
        {
            return false;
        }

        Pair that = (Pair) o;

        if( !BindingUtils.areEqual( this.first, that.first ) )
        {
            return false;
        }
        if( !BindingUtils.areEqual( this.second, that.second ) )
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // Null components hash as 0; for example, a first hash of 1 and a second hash of 2 give
        // 31*1+2 = 33.
        int result = ( this.first == null ) ? 0 : this.first.hashCode();
        result = 31 * result + ( ( this.second == null ) ? 0 : this.second.hashCode() );
        return result;
    }

    @Override
    public String toString()
    {
        return "(" + this.first + ", " + this.second + ")";
    }
}
