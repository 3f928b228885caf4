package defaultpackage;

public class ConeLight extends LightBase {

	public float strength;
	public float angle;
	public float maxAngle = 180.0f;
	public float[] coefficients;

	public ConeLight() {
		setLightType(2);
		coefficients = new float[4];
		setAngle(40.0f);
		setStrength(0.4f);
		setCoefficients(50.0f, 1.0f, 0.0900000035762787f, 0.032f);
	}

	public float getStrength() {
		return strength;
	}

	public void setStrength(float strength) {
		if(Math.abs(strength) > 1){
			strength = 1;
		}
		strength = Math.abs(strength);
		this.strength = strength;
	}

	public void setCoefficients(float c0, float c1, float c2, float c3) {
		coefficients[0] = c0;
		coefficients[1] = c1;
		coefficients[2] = c2;
		coefficients[3] = c3;
	}

	public float getAngle() {
		return angle;
	}

	public float[] getCoefficients() {
		return coefficients;
	}

	public void setAngle(float angle) {
		if(angle > maxAngle){
			angle = maxAngle;
		}
		this.angle = angle;
	}

}
