#version 330

// Bad Apple: Saturation 0 is all grey; BlackAndWhite 1 thresholds the grey to black and white.
uniform sampler2D InSampler;

layout(std140) uniform BadAppleConfig {
    float Saturation;
    float BlackAndWhite;
};

in vec2 texCoord;

out vec4 fragColor;

void main() {
    vec4 color = texture(InSampler, texCoord);
    float gray = dot(color.rgb, vec3(0.299, 0.587, 0.114));
    vec3 desaturated = mix(vec3(gray), color.rgb, Saturation);
    vec3 blackAndWhite = vec3(step(0.5, gray));
    fragColor = vec4(mix(desaturated, blackAndWhite, BlackAndWhite), 1.0);
}
