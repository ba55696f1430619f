package dravibex;

import java.util.Arrays;

import Jama.Matrix;

import ORG.netlib.math.complex.Complex;

/**
 * Simulates the step response of the transfer function for 4 s with fourth-order Runge-Kutta,
 * producing 401 samples.
 */
public class StepResponse {

  private Complex[] poles,zeros;

  //Variables used to draw
  private boolean errorMsg = false;
  private double[] stepResponseData;

  //Variables for labeling
  private double gain = 1;


  public StepResponse(Complex[] zeros, Complex[] poles) {
    //ComplexToPoly is used to convert the zeros and poles to
    // usable numerator and denominator polynomials
    this.poles = poles;
    this.zeros = zeros;

    ComplexToPoly polesPoly = new ComplexToPoly(poles);
    ComplexToPoly zerosPoly = new ComplexToPoly(zeros);
    //Set all the variables to be used by paintComponent(Graphics)
    if (zerosPoly.getDegree() > polesPoly.getDegree()) {
      errorMsg = true;
    } else if (polesPoly.getDegree() == 0) {
      // No poles (and so no zeros) is the constant gain, a flat response of 401 samples.
      stepResponseData = new double[401];
      Arrays.fill(stepResponseData, gain);
    } else {
      RungeKutta(zerosPoly, polesPoly);
    }
  }

  private void RungeKutta(ComplexToPoly zeros, ComplexToPoly poles) {
    double step = .01;
    int N = poles.getDegree();

    Matrix zeroMatrix = new Matrix(N+1, 1);
    for (int i = 0; i < zeros.getPoly().length; i++) {
      gain = zeros.getPoly()[zeros.getZeros()];
      // Coefficient i goes to row N-i, reversing the order.
      zeroMatrix.set(N-i,0,(zeros.getPoly()[i]*poles.getPoly()[poles.getZeros()])/zeros.getPoly()[zeros.getZeros()]);
    }

    // A and b form the companion (controllable canonical) state-space form. A has ones on the
    // superdiagonal and the negated denominator coefficients on its last row.
    Matrix A = new Matrix(N,N);
    Matrix b = new Matrix(N,1);
    Matrix F = new Matrix(N+1,N+1);
    for (int i = 1; i <= N-1; i++) {
      A.set(i-1,i,1);
    }

    for (int i = 0; i < N; i++) {
      A.set(N-1,i,-poles.getPoly()[i]);
    }
    b.set(N-1,0,zeroMatrix.get(N,0));

    // F is lower triangular with poly[N] on its diagonal, so it is invertible only when that
    // coefficient is nonzero.
    for (int n = 0; n <= N; n++) {
      for (int j = n; j >= 0; j--) {
        F.set(n,n-j,poles.getPoly()[N-j]);
      }
    }

    Matrix G = F.inverse().times(zeroMatrix);

    //Number of integration steps (4 seconds at the given step size)
    int lColumn = 400;
    Matrix X = new Matrix(N,lColumn+1);

    for (int i = 0; i < N; i++) {
      X.set(i,0,G.get(i,0));
    }

    Matrix K1 = new Matrix(N,1);
    Matrix K2 = new Matrix(N,1);
    Matrix K3 = new Matrix(N,1);
    Matrix K4 = new Matrix(N,1);
    // RK4 with constant input b. Columns 1..400 are filled from the previous column.
    for (int i = 0; i < lColumn; i++) {
      K1 = A.times(X.getMatrix(0,N-1,i,i)).plus(b).times(step);
      K2 = A.times(X.getMatrix(0,N-1,i,i).plus(K1.times(.5))).plus(b).times(step);
      K3 = A.times(X.getMatrix(0,N-1,i,i).plus(K2.times(.5))).plus(b).times(step);
      K4 = A.times(X.getMatrix(0,N-1,i,i).plus(K3)).plus(b).times(step);
      for (int j = 0; j < N; j++) {
        double temp = (K1.get(j,0) + 2*K2.get(j,0) + 2*K3.get(j,0) + K4.get(j,0))/6;
        temp += X.get(j,i);
        X.set(j,i+1,temp);
      }
    }
    // The first state row is the output, sampled at t = 0, 0.01, ..., 4.00.
    stepResponseData = X.getMatrix(0,0,0,lColumn).getRowPackedCopy();
  }

  public double[] getStepResponseData() {
    return stepResponseData;
  }

  public boolean getErrorMsg() {
    return errorMsg;
  }

  public double getGain() {
    return gain;
  }
}
