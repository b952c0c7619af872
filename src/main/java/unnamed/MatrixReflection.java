/*
 * Calls the View methods setAnimationMatrix, transformMatrixToGlobal and transformMatrixToLocal
 * through reflection. Each method looks up its View method on first use and keeps it, with a
 * fetched flag, in static fields shared by all instances. It then invokes the method when one was
 * found; if the lookup failed, later calls do nothing.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MatrixReflection extends ViewAlphaCompat {
    public static Method animationMatrixMethod;
    /**
     * Set once a lookup has run, even when it found nothing, so a missing method is not searched
     * for again.
     */
    public static boolean animationMatrixFetched = false;

    public static Method transformToGlobalMethod;
    public static boolean transformToGlobalFetched = false;

    public static Method transformToLocalMethod;
    public static boolean transformToLocalFetched = false;

    @Override
    public void setAnimationMatrix(View view, Matrix matrix) {
        if (!animationMatrixFetched) {
            Method method = null;
            try {
                // getDeclaredMethod with setAccessible reaches the method even when View does not
                // declare it public.
                method = View.class.getDeclaredMethod( "setAnimationMatrix", Matrix.class );
                method.setAccessible( true );
            } catch (NoSuchMethodException nsme) {
                // leave null
            }
            animationMatrixMethod = method;
            animationMatrixFetched = true;
        }

        // Here an InvocationTargetException from the call is swallowed, while an
        // IllegalAccessException is rethrown wrapped around its cause.
        if (animationMatrixMethod != null) {
            try {
                animationMatrixMethod.invoke( view, matrix );
            } catch (InvocationTargetException ite) {
            } catch (IllegalAccessException iae) {
                throw new RuntimeException( iae.getCause() );
            }
        }
    }

    @Override
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        if (!transformToGlobalFetched) {
            Method method = null;

            try {
                method = View.class.getDeclaredMethod( "transformMatrixToGlobal", Matrix.class );
                method.setAccessible( true );
            } catch (NoSuchMethodException nsme) {
                // leave null
            }

            transformToGlobalMethod = method;
            transformToGlobalFetched = true;
        }

        // Handling is the reverse of setAnimationMatrix: an access failure is ignored, and an
        // exception thrown by the View method itself is rethrown as a RuntimeException carrying
        // that cause.
        if (transformToGlobalMethod != null) {
            try {
                transformToGlobalMethod.invoke( view, matrix );
            } catch (IllegalAccessException iae) {
            } catch (InvocationTargetException ite) {
                throw new RuntimeException( ite.getCause() );
            }
        }
    }

    @Override
    public void transformMatrixToLocal(View view, Matrix matrix) {
        if (!transformToLocalFetched) {
            Method method = null;

            try {
                method = View.class.getDeclaredMethod( "transformMatrixToLocal", Matrix.class );
                method.setAccessible( true );
            } catch (NoSuchMethodException nsme) {
                // leave null
            }

            transformToLocalMethod = method;
            transformToLocalFetched = true;
        }

        // Same lookup caching and exception handling as transformMatrixToGlobal.
        if (transformToLocalMethod != null) {
            try {
                transformToLocalMethod.invoke( view, matrix );
            } catch (IllegalAccessException iae) {
            } catch (InvocationTargetException ite) {
                throw new RuntimeException( ite.getCause() );
            }
        }
    }
}
