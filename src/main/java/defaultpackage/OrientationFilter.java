/*
 * Fuses rotation-rate samples and accelerometer readings into a 3x3 orientation estimate with a
 * Kalman-style predict and correct cycle. update integrates each rate sample over the elapsed time
 * into rotationMatrix and grows the covariance deltaMatrix. updateAccel compares the gravity
 * direction that rotationMatrix predicts with the measured acceleration, builds a numeric
 * Jacobian, and applies the gain-weighted correction. The first updateAccel call only aligns
 * rotationMatrix to gravity and sets initialized. getOrientation extrapolates from the last rate
 * sample and returns a 4x4 array, and all methods reuse preallocated matrix and vector fields.
 */
package defaultpackage;

public class OrientationFilter {
	/**
	 * Output buffer reused by toArray; each call overwrites the array that earlier calls returned.
	 */
	public double[] matrixData = new double[16];
	/**
	 * Current orientation estimate, identity until the first updateAccel call aligns it to
	 * gravity.
	 */
	public Matrix3x3d rotationMatrix = new Matrix3x3d();
	public Matrix3x3d gyroMatrix = new Matrix3x3d();
	/**
	 * State covariance P, reset to 25 on the diagonal, grown by update and shrunk by the
	 * correction in updateAccel.
	 */
	public Matrix3x3d deltaMatrix = new Matrix3x3d();
	/**
	 * Per-second process noise; update adds it scaled by the squared step, e.g. a 0.01 s step adds
	 * 0.0001 on the diagonal.
	 */
	public Matrix3x3d covarianceMatrix = new Matrix3x3d();
	public Matrix3x3d processNoise = new Matrix3x3d();
	/**
	 * Measurement noise R, reset to 0.5625 (0.75 squared) and retuned by updateDelta.
	 */
	public Matrix3x3d measurementNoise = new Matrix3x3d();
	public Matrix3x3d tempA = new Matrix3x3d();
	/**
	 * Holds the numeric measurement Jacobian H that updateAccel builds column by column.
	 */
	public Matrix3x3d tempB = new Matrix3x3d();
	public Matrix3x3d tempC = new Matrix3x3d();
	public Vector3d gyroVector = new Vector3d();
	public Vector3d accelVector = new Vector3d();
	public Vector3d magnetVector = new Vector3d();
	public Vector3d tiltVector = new Vector3d();
	public Vector3d deltaVector = new Vector3d();
	public Vector3d gravityVector = new Vector3d();
	public Vector3d upVector = new Vector3d();
	/**
	 * Last rate vector passed to update, used by getOrientation to extrapolate.
	 */
	public final Vector3d scratchVector = new Vector3d();
	public double previousAngle = 0.0D;
	public double angularRate = 0.0D;
	public boolean hasSample = false;
	/**
	 * Running average of sample intervals in seconds; it stays 0 until addSample first runs.
	 */
	public float smoothedMagnitude;
	public int sampleCount;
	public boolean useSmoothed = true;
	public long lastTimestamp;
	public boolean initialized;
	public Matrix3x3d axisMatrix = new Matrix3x3d();
	public Matrix3x3d scratchMatrixB = new Matrix3x3d();
	public Vector3d axisVector = new Vector3d();

	public Matrix3x3d updatedRotation;
	public Matrix3x3d scaledProcessNoise;
	public Matrix3x3d perturbationMatrix;
	public Matrix3x3d perturbedRotation;
	public Matrix3x3d workMatrixA;
	public Matrix3x3d workMatrixB;
	public Matrix3x3d workMatrixC;

	public Vector3d measuredVector;
	public Vector3d rotatedVector;
	public Vector3d correctedVector;

	public Matrix3x3d motionTranspose;
	public Matrix3x3d predictionProduct;
	public Matrix3x3d alignmentMatrix;
	public RotationSolver rotationHelper;

	public OrientationFilter() {
		new Matrix3x3d();
		updatedRotation = new Matrix3x3d();
		scaledProcessNoise = new Matrix3x3d();
		perturbationMatrix = new Matrix3x3d();
		perturbedRotation = new Matrix3x3d();

		workMatrixA = new Matrix3x3d();
		workMatrixB = new Matrix3x3d();
		workMatrixC = new Matrix3x3d();

		measuredVector = new Vector3d();
		rotatedVector = new Vector3d();
		correctedVector = new Vector3d();

		new Vector3d();
		new Vector3d();
		new Vector3d();
		new Vector3d();
		new Vector3d();
		new Matrix3x3d();
		new Matrix3x3d();
		new Matrix3x3d();
		new Matrix3x3d();
		new Matrix3x3d();

		motionTranspose = new Matrix3x3d();
		predictionProduct = new Matrix3x3d();
		alignmentMatrix = new Matrix3x3d();
		new Matrix3x3d();

		rotationHelper = new RotationSolver();

		// Gives every matrix and vector its starting value, and the constructor leaves these to
		// this call.
		reset();
	}

	/** Propagates the covariance through the last motion: P = M * P * M^T. */
	public final void predict() {

		gyroMatrix.transposeInto(motionTranspose);

		// P*M^T goes to predictionProduct, so deltaMatrix is overwritten only by the final
		// product.
		Matrix3x3d.multiply(deltaMatrix, motionTranspose, predictionProduct);

		Matrix3x3d.multiply(gyroMatrix, predictionProduct, deltaMatrix);

		// With gyroMatrix back at identity, a second predict call without new motion leaves
		// deltaMatrix unchanged.
		gyroMatrix.setIdentity();
	}

	public final boolean isInitialized() {
		return this.initialized;
	}

	public final synchronized void reset() {
		lastTimestamp = 0L;
		rotationMatrix.setIdentity();
		gyroMatrix.setIdentity();
		deltaMatrix.setZero();
		deltaMatrix.setDiagonal(25.0D);
		covarianceMatrix.setZero();
		covarianceMatrix.setDiagonal(1.0D);
		processNoise.setZero();
		processNoise.setDiagonal(0.0625D);
		measurementNoise.setZero();
		measurementNoise.setDiagonal(0.5625D);
		tempA.setZero();
		tempB.setZero();
		tempC.setZero();
		gyroVector.setZero();
		accelVector.setZero();
		magnetVector.setZero();
		tiltVector.setZero();
		deltaVector.setZero();
		gravityVector.setComponents(0.0D, 0.0D, 9.81D);
		upVector.setComponents(0.0D, 1.0D, 0.0D);
		this.initialized = false;
	}

	/**
	 * Rotates rotationMatrix about the last rate vector scaled by -timeFactor, the sign update
	 * uses, and leaves rotationMatrix itself unchanged.
	 */
	public final double[] getOrientation(double timeFactor) {
		axisVector.set(scratchVector);

		axisVector.scale(timeFactor * -1.0D);

		RotationMath.vectorToMatrix(axisVector, this.axisMatrix);

		Matrix3x3d.multiply(this.axisMatrix, rotationMatrix, this.scratchMatrixB);


		return toArray(this.scratchMatrixB);
	}

	public final synchronized void update(Vector3d vector, long timeNs) {
		// A zero lastTimestamp marks the first sample, so that call only stores the timestamp and
		// the vector.
		if (lastTimestamp != 0L) {
			// Nanoseconds to seconds, e.g. 20,000,000 ns gives 0.02 s, which is within 0.04 s and
			// goes into the average.
			float rate = (float) (timeNs - lastTimestamp) * 1.0E-9F;
			if (rate > 0.04F) {
				// Gaps over 0.04 s are replaced by the smoothed interval, or by 0.01 s when
				// useSmoothed is false, and are kept out of the average.
				rate = this.useSmoothed ? this.smoothedMagnitude : 0.01F;
			} else {
				addSample(rate);
			}

			this.tiltVector.set(vector);

			this.tiltVector.scale(-rate);

			RotationMath.vectorToMatrix(this.tiltVector, gyroMatrix);

			this.updatedRotation.set(rotationMatrix);

			// The product is written to updatedRotation and copied back, so rotationMatrix becomes
			// gyroMatrix times its old value.
			Matrix3x3d.multiply(gyroMatrix, rotationMatrix, this.updatedRotation);
			rotationMatrix.set(this.updatedRotation);

			// Propagates the covariance through this step's rotation before the process noise for
			// the elapsed time is added.
			predict();
			this.scaledProcessNoise.set(covarianceMatrix);
			this.scaledProcessNoise.scale((double) (rate * rate));
			this.deltaMatrix.addInPlace(this.scaledProcessNoise);
		}

		this.lastTimestamp = timeNs;
		this.scratchVector.set(vector);
	}

	public final void updateDelta(double value) {
		double delta = Math.abs(value - previousAngle);
		previousAngle = value;

		// Half-and-half blend of the previous rate and the new change, e.g. 0.1 and 0.2 give 0.15.
		angularRate = angularRate * 0.5D + delta * 0.5D;
		// The standard deviation rises from 0.75 at rest to the 7.0 cap, which is reached once
		// angularRate is 0.15 or more.
		double stddev = Math.min(7.0D, 0.75D + angularRate / 0.15D * 6.25D);
		measurementNoise.setDiagonal(stddev * stddev);
	}

	public final synchronized void updateAccel(Vector3d vector) {
		accelVector.set(vector);
		// Changes in acceleration magnitude raise R, which lowers the gain of the correction
		// below.
		updateDelta(accelVector.length());

		if (isInitialized()) {
			// Innovation: the rotation vector between gravity as rotationMatrix predicts it and
			// the measured acceleration.
			applyRotation(rotationMatrix, gyroVector);

			// Build the measurement Jacobian column by column from small perturbations
			for (int idx = 0; idx < 3; idx++) {

				correctedVector = this.correctedVector;
				correctedVector.setZero();
				// Perturbs axis idx by 1e-7; the difference below, times 1e7, is a
				// finite-difference estimate of Jacobian column idx.
				correctedVector.setComponent(idx, 1.0E-7D);


				RotationMath.vectorToMatrix(correctedVector, perturbationMatrix);


				Matrix3x3d.multiply(perturbationMatrix, rotationMatrix, perturbedRotation);


				applyRotation(perturbedRotation, measuredVector);


				Vector3d.subtract(gyroVector, measuredVector, rotatedVector);


				rotatedVector.scale(10000000.0D);


				tempB.setColumn(idx, rotatedVector);
			}

			tempB.transposeInto(workMatrixA);

			Matrix3x3d.multiply(deltaMatrix, workMatrixA, workMatrixB);

			Matrix3x3d.multiply(tempB, workMatrixB, workMatrixC);

			// tempA is the innovation covariance S = H P H^T + R, and workMatrixA then holds its
			// inverse.
			Matrix3x3d.add(workMatrixC, measurementNoise, tempA);
			tempA.invertInto(workMatrixA);

			tempB.transposeInto(workMatrixB);

			Matrix3x3d.multiply(workMatrixB, workMatrixA, workMatrixC);
			// tempC is the gain K = P H^T S^-1, and K times the innovation gives the correction
			// deltaVector.
			Matrix3x3d.multiply(deltaMatrix, workMatrixC, tempC);

			Matrix3x3d.multiplyVector(tempC, gyroVector, deltaVector);


			Matrix3x3d.multiply(tempC, tempB, workMatrixA);


			workMatrixB.setIdentity();


			// workMatrixB becomes I - K H for the covariance update P = (I - K H) P.
			workMatrixB.subtractInPlace(workMatrixA);


			Matrix3x3d.multiply(workMatrixB, deltaMatrix, workMatrixA);
			deltaMatrix.set(workMatrixA);


			RotationMath.vectorToMatrix(deltaVector, gyroMatrix);


			// Applies the correction ahead of the current orientation; predict then rotates the
			// covariance by it and resets gyroMatrix.
			Matrix3x3d.multiply(gyroMatrix, rotationMatrix, rotationMatrix);


			predict();

			return;
		}

		// First reading: orientation becomes the rotation from gravity (0, 0, 9.81) to the
		// measured acceleration, with no correction.
		rotationHelper.rotationBetween(gravityVector, accelVector, rotationMatrix);
		this.initialized = true;
	}

	public final double[] toArray(Matrix3x3d matrix) {

		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				// Column-major: entry (i, j) goes to index j*4 + i, e.g. (1, 2) lands at 9.
				this.matrixData[(j * 4 + i)] = matrix.get(i, j);
			}
		}
		// Zeroes the fourth row (3, 7, 11) and the translation entries (12, 13, 14), then sets 15
		// to 1.
		this.matrixData[14] =
				(this.matrixData[13] = this.matrixData[12] = this.matrixData[11] = this.matrixData[7] = this.matrixData[3] = 0.0D);
		this.matrixData[15] = 1.0D;
		return this.matrixData;
	}

	public final void addSample(float magnitude) {
		if (!this.hasSample) {
			this.smoothedMagnitude = magnitude;
			this.sampleCount = 1;
			this.hasSample = true;
			return;
		}
		// Weights the new interval about 5%, e.g. 0.01 and 0.02 give 0.0105.
		this.smoothedMagnitude = (this.smoothedMagnitude * 0.95F + magnitude * 0.050000012F);
		this.sampleCount += 1;
		if (this.sampleCount > 10.0D) {
			this.useSmoothed = true;
		}
	}

	public final void applyRotation(Matrix3x3d rotation, Vector3d output) {


		// Rotates gravity by the given rotation, then writes the rotation from that vector to the
		// measured acceleration into output.
		Matrix3x3d.multiplyVector(rotation, gravityVector, magnetVector);
		rotationHelper.rotationBetween(magnetVector, accelVector, alignmentMatrix);
		rotationHelper.matrixToVector(alignmentMatrix, output);
	}
}
